package com.jalnovo.tattoomyphoto;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnovo.tattoomyphoto.utils.Constant;
import com.jalnovo.tattoomyphoto.utils.SpacesItemDecoration;
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.Picasso;

import java.io.File;

public class CollectionActivity extends AppCompatActivity {

    ImageView imageBack;
    RecyclerView rv_gallery;

    /**
     * Directory whose entries fill the grid. It stays empty until onCreate reads it, and every
     * path used below is built as filepath + "/" + name.
     */
    String filepath = "";
    TextView txtnotavailable;

    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Facebook banner, created only by addFBBannnerAds. Unlike mAdView it is never paused or
     * resumed here, only destroyed in onDestroy.
     */
    com.facebook.ads.AdView adView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection_activity);

        LinearLayout linearAdsBanner = findViewById(R.id.linearAds);
        // The banner row shows only when a network is up and Constant.ADS_STATUS is on. An
        // ADS_TYPE other than "admob" or "facebook" leaves the row visible but empty.
        if (isOnline() && Constant.ADS_STATUS) {
            linearAdsBanner.setVisibility(View.VISIBLE);
            if (Constant.ADS_TYPE.equals("admob")) {

                // Ad setup failures are printed and swallowed so the gallery below still loads.
                try {
                    addBannnerAds();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (Constant.ADS_TYPE.equals("facebook")) {

                try {
                    addFBBannnerAds();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            linearAdsBanner.setVisibility(View.GONE);
        }
        TextView textTitle = findViewById(R.id.textTitle);
        textTitle.setText("Collection");
        textTitle.setTypeface(Typeface.createFromAsset(getAssets(), "LittleLordFontleroyNF.ttf"));
        imageBack = findViewById(R.id.imageBack);
        rv_gallery = findViewById(R.id.rv_gallery);
        txtnotavailable = findViewById(R.id.txtnotavailable);

        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        rv_gallery.setLayoutManager(layoutManager);
        rv_gallery.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen._1sdp)));
        // Must run before getImageData, which lists the directory named by filepath.
        filepath = Constant.getFilePath(getApplicationContext());

        getImageData();

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Adds an AdMob smart banner to the linearAds row and loads it. The online check repeats the
     * caller's, and a row that already holds a child returns early, so repeated calls never stack
     * a second banner.
     */
    void addBannnerAds() {
        final LinearLayout linearAdsBanner = findViewById(R.id.linearAds);

        if (isOnline()) {
            linearAdsBanner.setVisibility(View.VISIBLE);

            if (linearAdsBanner.getChildCount() > 0) {
                return;
            }

            AdRequest adRequest;
            mAdView = new com.google.android.gms.ads.AdView(CollectionActivity.this);
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            mAdView.setAdUnitId(Constant.ADS_ADMOB_BANNER_ID);

            adRequest = new AdRequest.Builder().addTestDevice("53972985BF1B6E169917A635830E9C68").build();

            linearAdsBanner.addView(mAdView);
            mAdView.loadAd(adRequest);
        } else {
            linearAdsBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Facebook counterpart of addBannnerAds, with the same online check and the same early return
     * when the row already has a child. It then adds a 50 dp high banner using
     * Constant.ADS_FACEBOOK_BANNER_ID.
     */
    void addFBBannnerAds() {
        final LinearLayout linearAdsBanner = findViewById(R.id.linearAds);

        if (isOnline()) {
            linearAdsBanner.setVisibility(View.VISIBLE);

            if (linearAdsBanner.getChildCount() > 0) {
                return;
            }
            adView = new com.facebook.ads.AdView(CollectionActivity.this, Constant.ADS_FACEBOOK_BANNER_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            linearAdsBanner.addView(adView);

            // Request an ad
            adView.loadAd();
        } else {
            linearAdsBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Only the AdMob view is paused and resumed. The null guard is needed because mAdView is set
     * only when addBannnerAds ran.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Releases whichever banners were created. Either one may be null when ads were off, the
     * device was offline, or the other ad type was chosen.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns true when the active network is connected or still connecting, whatever its type.
     * No active network, or any exception from the lookup, gives false.
     */
    private boolean isOnline() {
        boolean isConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null) {
                isConnected = netInfo.isConnectedOrConnecting();
            }
        } catch (Exception e) {
        }
        return isConnected;
    }

    /**
     * Grid adapter over a fixed array of file names. Changes on disk are not seen until
     * getImageData builds a new adapter.
     */
    public class GalleyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        String[] filePathList;

        public GalleyAdapter(String[] filePathList) {
            this.filePathList = filePathList;
        }

        /**
         * The click handler reads getAdapterPosition() only when an option is picked, so the
         * action targets the cell's current position rather than the one it was bound at.
         */
        public class ImageHolder extends RecyclerView.ViewHolder {

            ImageView img_display;

            public ImageHolder(View itemView) {
                super(itemView);
                img_display = itemView.findViewById(R.id.galleryimage);
                img_display.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The switch below uses these indexes: 0 view, 1 edit, 2 delete, 3 share,
                        // 4 close.
                        final CharSequence[] items = {"View Image", "Edit Image", "Delete", "Share", "Close"};


                        AlertDialog.Builder dialog = new AlertDialog.Builder(CollectionActivity.this);
                        dialog.setTitle(Html.fromHtml("<font color='#8d3f97'>Choose Option</font>"));
                        dialog.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item) {

                                switch (item) {
                                    case 0:

                                        Intent viewIntent = new Intent(CollectionActivity.this, ResultActivity.class);
                                        viewIntent.putExtra("imageUri", "file://" + filepath + "/" + filePathList[getAdapterPosition()]);
                                        startActivity(viewIntent);

                                        break;

                                    case 1:

                                        Intent intent = new Intent(CollectionActivity.this, ImageEditorActivity.class);
                                        // Uses the same "imageUri" extra and URI form as View
                                        // Image, so both activities receive the file in the same
                                        // way.
                                        intent.putExtra("imageUri", "file://" + filepath + "/" + filePathList[getAdapterPosition()]);
                                        startActivity(intent);

                                        break;
                                    case 2:

                                        // The file is removed only when the user confirms with
                                        // Yes. No does nothing.
                                        new AlertDialog.Builder(CollectionActivity.this).setTitle("Delete image").setMessage("Are you sure you want to delete this image?").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                File mfile = new File(filepath + "/" + filePathList[getAdapterPosition()]);
                                                // Only a successful delete reloads. getImageData
                                                // relists the directory and installs a new adapter,
                                                // then a snackbar confirms. A failed delete changes
                                                // nothing and shows no message.
                                                if (mfile.delete()) {
                                                    getImageData();
                                                    notifyDataSetChanged();
                                                    Constant.ShowSnackBar("Image deleted susccessfully", CollectionActivity.this);
                                                }
                                            }
                                        }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).show();
                                        break;

                                    case 3:

                                        shareImg("file://" + filepath + "/" + filePathList[getAdapterPosition()]);
                                        break;

                                    case 4:


                                        dialog.dismiss();

                                    default:
                                        break;
                                }
                            }
                        });
                        dialog.show();
                    }
                });

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ImageHolder imageHolder = (ImageHolder) holder;
            // Picasso loads each thumbnail from its file URI into the cell's ImageView in the
            // background, so binding returns at once.
            Picasso.with(CollectionActivity.this).load("file://" + filepath + "/" + filePathList[position]).into(imageHolder.img_display);
        }


        @Override
        public int getItemCount() {
            // Equals the number of names listed when this adapter was built.
            return filePathList.length;
        }
    }

    /**
     * The emptiness check and the adapter each take their own listing of the directory; the
     * adapter does not reuse arrpath.
     */
    private void getImageData() {

        String arrpath[] = loadImageList();

        // With no files the grid is empty and the "not available" text is shown. When files are
        // present, the text keeps whatever visibility it already had.
        if (arrpath.length == 0) {
            txtnotavailable.setVisibility(View.VISIBLE);
        }
        GalleyAdapter galleyAdapter = new GalleyAdapter(loadImageList());
        rv_gallery.setAdapter(galleyAdapter);
    }

    /**
     * File.list() returns every name in the directory, files and subdirectories alike, in no
     * guaranteed order. A missing directory gives an empty array.
     */
    private String[] loadImageList() {

        File homeDirectory = new File(filepath);
        String[] files;
        if (homeDirectory.exists()) {
            files = homeDirectory.list();
        } else {
            files = new String[0];
        }

        return files;
    }

    /**
     * Builds an ACTION_SEND intent that carries compoundPath as EXTRA_STREAM, and lets the user
     * pick the receiving app from a chooser.
     */
    private void shareImg(String compoundPath) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        Uri uri = Uri.parse(compoundPath);// Set the URI of the image
        shareIntent.setType("image/*");// Set the MIME type
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);// Add the URI
        startActivity(Intent.createChooser(shareIntent, "Share image using"));

    }
}
