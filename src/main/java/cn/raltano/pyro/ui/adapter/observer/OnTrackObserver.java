/*
 * Base track listener whose share action builds an image and link for a track or playlist.
 * onShareClick prefers the single cover; otherwise it loads every cover URL through Picasso into
 * one shared array, where each PicassoTarget fills its own slot and the one that completes the
 * array merges them into a 2x2 grid. Either path ends in share, which picks the URL, title and
 * description and hands them to ShareHelper. onTrackClick is left for subclasses, and adding to a
 * list does nothing here.
 */
package cn.raltano.pyro.ui.adapter.observer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import cn.raltano.pyro.api.PyroRestClient;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.listener.OnTrackListener;
import cn.raltano.pyro.util.BitmapUtil;
import cn.raltano.pyro.util.ShareHelper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

public abstract class OnTrackObserver implements OnTrackListener {
    /**
     * Context used for Picasso loads and ShareHelper; subclasses reach it through getContext.
     */
    private Context context;

    public OnTrackObserver(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onAddToListClick(IAdapterTrack track) {
    }

    @Override
    public void onShareClick(IAdapterTrack track) {
        List<String> covers = track.getCovers();
        String cover = track.getCover();
        // A single cover wins even when a cover list also exists; if both are null nothing is
        // shared.
        if (cover != null) {
            shareCover(cover, track);
        } else if (covers != null) {
            shareCovers(covers, track);
        }
    }

    /**
     * Loads one cover asynchronously and shares once it arrives; on failure the default small
     * bitmap is used instead, so a share is still attempted.
     */
    private void shareCover(String cover, final IAdapterTrack track) {
        Picasso.with(getContext())
                .load(cover)
                .into(new Target() {

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        share(track, bitmap);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        share(track, BitmapUtil.loadDefaultSmallBitmap());
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
    }

    /**
     * Starts one load per cover URL, all writing into the same array; the share happens only in
     * the callback that fills the last slot. With an empty list no load starts and nothing is
     * shared.
     */
    private void shareCovers(List<String> covers, IAdapterTrack track) {
        int size = covers.size();
        // Slot i stays null until cover i loads or fails, which is how completion is detected.
        Bitmap[] bitmaps = new Bitmap[size];
        for (int index = 0; index < size; index++) {
            Picasso.with(getContext())
                    .load(covers.get(index))
                    .into(new PicassoTarget(index, bitmaps, track));
        }
    }

    /**
     * Builds the share payload. Private tracks use their own share link; otherwise the URL is the
     * server root plus a path by kind, e.g. a public track with id 42 gives SERVER_ROOT +
     * "tracks/42".
     */
    private void share(IAdapterTrack track, Bitmap bitmap) {
        String url;
        if (track.isTrackPrivate()) {
            url = track.getPrivateTrackShareLink();
        } else {
            url = PyroRestClient.SERVER_ROOT + (track instanceof Playlist ? "playlists/" :
                    "tracks/") + track.getId();
        }
        // Playlists share an empty title and put title + " - " + artists in the description; other
        // tracks use the title as title and the artists alone as description.
        String title = track instanceof Playlist ? "" : track.getTitle();
        String desc = track instanceof Playlist ?
                (track.getTitle() + " - " + track.getOriginArtists()) : track.getOriginArtists();
        // Media type is "charts" only for Track instances and "playlist" for everything else, a
        // separate check from the Playlist test used for URL and text.
        ShareHelper helper = new ShareHelper(getContext())
                .setUrl(url)
                .setTitle(title)
                .setDescription(desc)
                .setBitmap(bitmap)
                .setMediaId(track.getId())
                .setMediaType(track instanceof Track ? "charts" : "playlist");
        // The final share call is chosen by the same Playlist check used for the URL and text.
        if (track instanceof Playlist) {
            helper.sharePlaylist();
        } else {
            helper.shareTrack();
        }
    }

    /**
     * Target for one slot of the shared cover array; index and array are fixed per load so each
     * callback writes only its own slot.
     */
    private class PicassoTarget implements Target {
        final int index;
        IAdapterTrack track;
        Bitmap[] bitmaps;

        public PicassoTarget(int index, Bitmap[] bitmaps, IAdapterTrack track) {
            this.index = index;
            this.bitmaps = bitmaps;
            this.track = track;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Stores this cover, then checks whether it was the last missing one; the callback
            // that completes the array triggers the merge.
            bitmaps[index] = bitmap;
            if (isBitmapsArrayFull(bitmaps)) {
                mergeBitmaps(bitmaps);
            }
        }

        /**
         * True when no slot is null; stops at the first empty slot.
         */
        private boolean isBitmapsArrayFull(Bitmap[] bitmaps) {
            boolean result = true;
            for (Bitmap b : bitmaps) {
                if (b == null) {
                    result = false;
                    break;
                }
            }
            return result;
        }

        // Draws up to four covers into a 2x2 grid, filling empty cells with the default cover
        private void mergeBitmaps(Bitmap[] bitmaps) {
            // Fixed 256x256 canvas split into four 128x128 cells.
            Bitmap dstBitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
            Bitmap defaultBitmap = null;
            // Default cover is loaded only when some cells will lack a cover; with four or more
            // covers it stays null and is never drawn.
            if (bitmaps.length < 4) {
                defaultBitmap = BitmapUtil.loadDefaultSmallBitmap();
            }
            Canvas canvas = new Canvas(dstBitmap);
            for (int i = 0; i < 4; i++) {
                // Cells go row by row: i=0 at (0,0), 1 at (128,0), 2 at (0,128), 3 at (128,128).
                int x = i % 2 * 128;
                int y = i > 1 ? 128 : 0;
                Rect rect = new Rect(x, y, x + 128, y + 128);
                // Covers beyond the fourth are not drawn; with two covers, cells 2 and 3 get the
                // default bitmap.
                if (i < bitmaps.length) {
                    canvas.drawBitmap(bitmaps[i], null, rect, null);
                } else {
                    canvas.drawBitmap(defaultBitmap, null, rect, null);
                }
            }
            // The merged grid goes through the same share path as a single cover.
            share(track, dstBitmap);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            // A failed cover counts as loaded with the default bitmap, so its slot fills and the
            // merge can still happen.
            onBitmapLoaded(BitmapUtil.loadDefaultSmallBitmap(), null);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    }
}
