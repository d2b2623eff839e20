/*
 * Shows the free tattoo images of one category in a three-column grid and hands a tapped image to
 * the hosting editor activity. onCreateView reads the category argument, and openCategoryImage
 * maps it to a list of file names from Dragon and attaches the adapter. The adapter joins category
 * and file name into an android_asset path for Picasso. Binding and click handling both read the
 * shared category field, so it must be set before the adapter is created. On a tap the same asset
 * is decoded again as a full bitmap and passed to ImageEditorActivity.openEditTatoo.
 */
package com.jalnovo.tattoomyphoto.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnovo.tattoomyphoto.ImageEditorActivity;
import com.jalnovo.tattoomyphoto.R;
import com.jalnovo.tattoomyphoto.data.Dragon;
import com.jalnovo.tattoomyphoto.utils.SpacesItemDecoration;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

public class FreeFragment extends Fragment {

    RecyclerView rv_fullscore;
    String category;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmentlayout, container, false);

        rv_fullscore = view.findViewById(R.id.rv_fullscore);

        // Three columns per row; SpacesItemDecoration adds _1sdp on all four sides of each cell,
        // so neighbouring cells sit two units apart.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rv_fullscore.setLayoutManager(layoutManager);
        rv_fullscore.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen._1sdp)));

        // getArguments() must be non-null and hold "category"; a missing key gives null, and
        // openCategoryImage then throws at cat.equals.
        category = getArguments().getString("category");

        openCategoryImage(category);

        return view;
    }

    /**
     * Picks the free file-name list by exact, case-sensitive match on the key; a key not in the
     * chain keeps the empty list, so the grid shows nothing instead of failing.
     */
    private void openCategoryImage(String cat) {
        ArrayList<String> catListItem = new ArrayList<>();

        if (cat.equals("anchor")) {
            catListItem = Dragon.getAnchorListFree();
        } else if (cat.equals("animal")) {
            catListItem = Dragon.getAnimalListFree();
        } else if (cat.equals("cross")) {
            catListItem = Dragon.getCrossListFree();
        } else if (cat.equals("dragon")) {
            catListItem = Dragon.getDragonListFree();
        } else if (cat.equals("flower")) {
            catListItem = Dragon.getFlowerListFree();
        } else if (cat.equals("love")) {
            catListItem = Dragon.getLoveListFree();
        } else if (cat.equals("man")) {
            catListItem = Dragon.getManListFree();
        } else if (cat.equals("pattern")) {
            catListItem = Dragon.getPatternListFree();
        } else if (cat.equals("phoenix")) {
            catListItem = Dragon.getPhoenixListFree();
        } else if (cat.equals("skull")) {
            catListItem = Dragon.getSkullListFree();
        } else if (cat.equals("texts")) {
            catListItem = Dragon.getTextListFree();
        } else if (cat.equals("other")) {
            catListItem = Dragon.getOtherListFree();
        } else if (cat.equals("bird")) {
            catListItem = Dragon.getBirdListFree();
        } else if (cat.equals("butterfly")) {
            catListItem = Dragon.getButterflyListFree();
        } else if (cat.equals("scorpio")) {
            catListItem = Dragon.getScorpioListFree();
        }

        // The adapter keeps this list reference and uses it both for binding cells and for click
        // lookups.
        CategoryWiseDisplayTattoos categoryWiseDisplayTattoos = new CategoryWiseDisplayTattoos(catListItem);
        rv_fullscore.setAdapter(categoryWiseDisplayTattoos);
    }

    public class CategoryWiseDisplayTattoos extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList<String> catListItem;

        public CategoryWiseDisplayTattoos(ArrayList<String> catListItem) {
            this.catListItem = catListItem;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(getContext()).inflate(R.layout.listimageitem, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageHolder imageHolder = (ImageHolder) holder;
            Picasso.with(getActivity()).load("file:///android_asset/tatoos/" + category + "/" + catListItem.get(position)).into(imageHolder.stickerimage);
        }

        @Override
        public int getItemCount() {
            return catListItem.size();
        }

        public class ImageHolder extends RecyclerView.ViewHolder {
            ImageView stickerimage;

            public ImageHolder(View itemView) {
                super(itemView);
                stickerimage = itemView.findViewById(R.id.stickerimage);
                // The listener is attached once per holder, so on click it reads the holder's
                // current adapter position rather than the position it was first bound to.
                stickerimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Loads the same asset again into a Target instead of reusing the cell's
                        // drawable, so the editor receives a decoded Bitmap.
                        Picasso.with(getActivity()).load("file:///android_asset/tatoos/" + category + "/" + catListItem.get(getAdapterPosition()))
                                .into(new Target() {

                                    // Casts the host; the fragment must live in
                                    // ImageEditorActivity, or this throws ClassCastException.
                                    @Override
                                    public void onBitmapLoaded(Bitmap tatooBitmap, Picasso.LoadedFrom from) {
                                        ((ImageEditorActivity) getActivity()).openEditTatoo(tatooBitmap);
                                    }

                                    // Load failures do nothing, so a tap whose image cannot load
                                    // opens nothing.
                                    @Override
                                    public void onBitmapFailed(Drawable errorDrawable) {
                                    }

                                    @Override
                                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                                    }
                                });
                    }
                });
            }
        }
    }
}
