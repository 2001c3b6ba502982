/*
 * Builds a cover image for a playlist. When it has covers, each one is loaded through Picasso into
 * its own Target, and once all have arrived they are drawn into one size-by-size collage. The
 * collage is shown in primaryImg and, blurred, in backgroundImg. Loading starts from the
 * constructor, so every field must be set before setPictures runs. Without covers, the playlist's
 * single cover_image_url is loaded straight into both views instead, and primaryBitmap stays null.
 */
package cn.raltano.pyro.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.BlurTransformation;
import jp.wasabeef.picasso.transformations.CropSquareTransformation;

public class PlaylistImageGenerator {
    Playlist playlist;
    Context context;
    ImageView primaryImg;
    ImageView backgroundImg;
    int size;
    /**
     * Bitmaps collect here in the order their loads finish, not the order of playlist.covers, so
     * arrival order decides which quadrant each cover lands in.
     */
    ArrayList<Bitmap> bList = new ArrayList<>();
    ArrayList<Target> targets = new ArrayList<>();
    /**
     * Set only after the collage is composed; it stays null until then and in the no-covers
     * branch.
     */
    public Bitmap primaryBitmap;

    public PlaylistImageGenerator(Playlist playlist, Context context, ImageView primaryImg, ImageView backgroundImg, int size) {
        this.playlist = playlist;
        this.context = context;
        this.primaryImg = primaryImg;
        this.backgroundImg = backgroundImg;
        this.size=size;
        setPictures();
    }

    /**
     * Every Target shares bList, so whichever callback arrives last triggers composition; a failed
     * load adds nothing, so the count never matches and no collage is drawn.
     */
    Target createTarget() {
        Target t = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                bList.add(bitmap);
                // compose the collage once every cover has been loaded
                if (bList.size() == playlist.covers.size()) {
                    Bitmap resBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(resBitmap);
                    c.drawBitmap(bList.get(0), 0, 0, null);
                    if (bList.size() == 1) {
                        c.drawBitmap(bList.get(0), size, size, null);
                    }
                    if (bList.size() >= 2) {
                        // With size 200 and two covers, each was resized to 100 by 200, so the
                        // second one starts at x 100 and the two fill the halves side by side.
                        c.drawBitmap(bList.get(1), size / 2, 0, null);
                    }
                    if (bList.size() >= 3) {
                        c.drawBitmap(bList.get(2), 0, size / 2, null);
                    }

                    if (bList.size() >= 4) {
                        // With four or more covers each tile is 100 by 100 for size 200, and only
                        // the first four loaded bitmaps are drawn; any further covers are loaded
                        // but left out.
                        c.drawBitmap(bList.get(3), size / 2, size / 2, null);
                    }
                    primaryImg.setImageBitmap(resBitmap);
                    primaryBitmap = resBitmap;
                    BlurTransformation bt = new BlurTransformation(context, 5, 1);
                    if (backgroundImg != null) {
                        // The transform gets a mutable copy so that resBitmap, already shown in
                        // primaryImg, is not the bitmap the blur works on.
                        backgroundImg.setImageBitmap(bt.transform(resBitmap.copy(resBitmap.getConfig(), true)));
                    }
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        return t;
    }


    void setPictures() {
        if (playlist.covers != null && playlist.covers.size() > 0) {
            for (int i = 0; i < playlist.covers.size(); i++) {
                Target t = createTarget();
                // keep a strong reference so Picasso does not drop the target
                targets.add(t);
                // Tile dimensions depend on the cover count: a full square for one, half width by
                // full height for two, and a quarter square for three or more.
                switch (playlist.covers.size()) {
                    case 1:
                        Picasso.with(context).load(playlist.covers.get(i)).transform(new CropSquareTransformation()).resize(size, size).into(t);
                        break;
                    case 2:
                        Picasso.with(context).load(playlist.covers.get(i)).transform(new CropSquareTransformation()).resize(size / 2, size).into(t);
                        break;
                    default:
                        Picasso.with(context).load(playlist.covers.get(i)).transform(new CropSquareTransformation()).resize(size / 2, size / 2).into(t);
                }
            }


        } else {
            PicassoUtil.loadResizedImage(playlist.cover_image_url, R.drawable.product, primaryImg);
            if (backgroundImg != null) {
                Picasso.with(context).load(playlist.cover_image_url).transform(new BlurTransformation(context)).into(backgroundImg);
            }
        }


    }



}
