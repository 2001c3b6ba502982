/*
 * Turns an incoming Intent's extras into navigation. There are two independent checks: one for
 * push-notification extras and one for a content type plus slug, and both can fire for the same
 * Intent. Most outcomes post an EventCenter with code 1280 and an OpenFragmentModel on the default
 * EventBus for a subscriber to open a screen. Photos, videos and uploaded tracks are handled here
 * instead, using the context field. Only postHandleIntent sets that field, so it should be the
 * entry point whenever those paths can be reached.
 */
package cn.raltano.pyro.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.TrackDetail;
import cn.raltano.pyro.ui.screen.video.VideoActivity;
import cn.raltano.pyro.ui.widget.PhotosOverlay;
import cn.raltano.pyro.ui.widget.imageviewer.ImageViewer;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class DeepLinkIntentHandler {

  /**
   * Taken from the target view in postHandleIntent. showPicture, showVideo and getTrack all read
   * it.
   */
  Context context;
  /**
   * Each showPicture call replaces these three fields, so they only ever refer to the most recent
   * picture viewer.
   */
  private String[] posters;
  private PhotosOverlay overlayView;
  ImageViewer viewer;

  /**
   * Stores the view's context, then defers handling until the view's message queue runs the posted
   * task. Nothing happens when the view is null, and in that case context is left unchanged.
   */
  public void postHandleIntent(final View postTargetView, final Intent intent) {
    if (postTargetView != null) {
      this.context = postTargetView.getContext();
      postTargetView.post(() -> handleExternalIntent(intent));
    }
  }

  public void handleExternalIntent(Intent intent) {

    final String contentType = intent.getStringExtra("ARG_CONTENT_TYPE");
    final String slug = intent.getStringExtra("ARG_SLUG");

    final String pushResourceType = intent.getStringExtra("RESOURCE_TYPE");
    final String pushActionType = intent.getStringExtra("PUSH_NOTIFICATION_ACTION_TYPE");
    final String pushNotificationSlug = intent.getStringExtra("SLUG");
    final String fileUrl = intent.getStringExtra("FILE_URL");
    final String videoUrl = intent.getStringExtra("VIDEO_URL");
    final String avatar = intent.getStringExtra("URL");
    final String name = intent.getStringExtra("NAME");
    final boolean isLiked = intent.getBooleanExtra("IS_LIKED", false);
    final int commentsCount = intent.getIntExtra("COMMENTS_COUNT", 0);
    final int likesCount = intent.getIntExtra("LIKES_COUNT", 0);
    final int pushNotificationInstanceId = intent.getIntExtra("PUSH_NOTIFICATION_INSTANCE_ID", 0);

    // Push handling needs all three of these: a non-empty resource type, a positive instance id,
    // and a non-null action type. An Intent with the default id of 0 skips this whole block.
    if (!TextUtils.isEmpty(pushResourceType) && pushNotificationInstanceId > 0
        && pushActionType != null) {

      // The outer switch picks on the action type and the inner switches pick on the resource
      // type. An unmatched value at either level does nothing.
      switch (pushActionType) {
        case "upload":
          // An upload notification loads the track by its numeric id and plays it, rather than
          // opening a track screen by slug.
          getTrack(pushNotificationInstanceId);
          break;

        case "download":
          EventBus.getDefault().post(new EventCenter(1280,
              new OpenFragmentModel("OPEN_TRACK", pushNotificationSlug)));
          break;
        case "video":
          showVideo(videoUrl);
          break;
        case "photo":
          // The outer case has already selected "photo", so this inner case always matches and the
          // picture viewer opens before the show-detail event is posted.
          switch (pushActionType) {
            case "photo":
              showPicture(pushNotificationInstanceId, fileUrl,
                  pushNotificationSlug, likesCount, commentsCount, isLiked);
              break;
          }
          // falls through: the show detail is opened as well
        case "show":
        case "rsvp":
          EventBus.getDefault().post(new EventCenter(1280,
              new OpenFragmentModel("OPEN_SHOW_DETAIL", pushNotificationSlug)));

          break;
        case "like":
          switch (pushResourceType) {
            case "track":
              EventBus.getDefault().post(new EventCenter(1280,
                  new OpenFragmentModel("OPEN_TRACK", pushNotificationSlug)));
              break;
            case "playlist":
              EventBus.getDefault().post(new EventCenter(1280,
                  new OpenFragmentModel("OPEN_PLAYLIST", pushNotificationSlug)));
              break;
            case "photo":
              showPicture(pushNotificationInstanceId, fileUrl,
                  pushNotificationSlug, likesCount, commentsCount, isLiked);
              break;
            case "video":
              showVideo(videoUrl);
              break;
          }
          break;

        case "comment":
          switch (pushResourceType) {
            case "photo":
              OpenFragmentModel commentScreenModel = new OpenFragmentModel("OPEN_MESSAGES_COMMENT", "Photo");
              commentScreenModel.photo = new Picture(pushNotificationInstanceId, "photo",
                  fileUrl, likesCount, commentsCount, isLiked);
              commentScreenModel.id = pushNotificationInstanceId;
              EventBus.getDefault().post(new EventCenter(1280, commentScreenModel));
              break;
            case "track":
              OpenFragmentModel trackCommentsScreenModel = new OpenFragmentModel("OPEN_MESSAGES_COMMENT", "Track");
              trackCommentsScreenModel.id = pushNotificationInstanceId;
              EventBus.getDefault().post(new EventCenter(1280, trackCommentsScreenModel));
              break;

            case "playlist":
              // Unlike the photo and track branches, the playlist id is passed through the
              // constructor here and not set on the model afterwards.
              OpenFragmentModel playlistFragmentModel = new OpenFragmentModel("OPEN_MESSAGES_COMMENT", pushNotificationInstanceId, "Playlist");
              EventBus.getDefault().post(new EventCenter(1280, playlistFragmentModel));
              break;

            case "video":
              showVideo(videoUrl);
              break;
          }
          break;

        // This case opens the playlist by numeric instance id, not by slug.
        case "playlist_track":
          EventBus.getDefault().post(new EventCenter(1280,
              new OpenFragmentModel("OPEN_PLAYLIST", pushNotificationInstanceId)));
          break;

        case "recommend":
          switch (pushResourceType) {
            case "track":
              EventBus.getDefault().post(new EventCenter(1280,
                  new OpenFragmentModel("OPEN_TRACK", pushNotificationSlug)));
              break;
            case "playlist":
              EventBus.getDefault().post(new EventCenter(1280,
                  new OpenFragmentModel("OPEN_PLAYLIST", pushNotificationSlug)));
              break;
          }
          break;

        case "follow":
          switch (pushResourceType) {
            case "profile":
              EventBus.getDefault().post(new EventCenter(1280,
                  new OpenFragmentModel("OPEN_PROFILE", pushNotificationSlug)));
              break;
            case "playlist":
              EventBus.getDefault().post(new EventCenter(1280,
                  new OpenFragmentModel("OPEN_PLAYLIST", pushNotificationSlug)));
              break;
          }
          break;

        case "track":
          EventBus.getDefault().post(new EventCenter(1280,
              new OpenFragmentModel("OPEN_TRACK", pushNotificationSlug)));

          break;

        // Both profile cases send a message notification to the conversation screen. The Profile
        // is built from the sender's id, NAME and URL extras, plus the action type.
        case "profile_listener":
          switch (pushResourceType) {
            case "message":
              EventBus.getDefault().post(new EventCenter(1280,
                  new OpenFragmentModel("OPEN_MESSAGES_CONVERSATION", new Profile(pushNotificationInstanceId, name, avatar, pushActionType))));
              break;
          }
          break;

        case "profile_dj":
          switch (pushResourceType) {
            case "message":
              EventBus.getDefault().post(new EventCenter(1280,
                  new OpenFragmentModel("OPEN_MESSAGES_CONVERSATION", new Profile(pushNotificationInstanceId, name, avatar, pushActionType))));
              break;
          }
          break;
      }
    }

    // This runs whether or not the push block above matched, and it needs both a non-empty content
    // type and a non-empty slug.
    if (!TextUtils.isEmpty(contentType) && !TextUtils.isEmpty(slug)) {
      switch (contentType) {
        case "tracks":
          // Both "tracks" and "private" open the track screen with id 0 and the slug, and both set
          // isPlaylist. "private" additionally sets obj to true.
          final OpenFragmentModel trackFragmentModel = new OpenFragmentModel("OPEN_TRACK", 0, slug);
          trackFragmentModel.isPlaylist = true;
          EventBus.getDefault().post(new EventCenter(1280, trackFragmentModel));
          break;
        case "playlists":
          EventBus.getDefault().post(new EventCenter(1280,
              new OpenFragmentModel("OPEN_PLAYLIST", slug)));
          break;
        case "profiles":
          EventBus.getDefault().post(new EventCenter(1280,
              new OpenFragmentModel("OPEN_PROFILE", slug)));
          break;
        case "venues":
          // "venues" opens the same screen as "profiles" and differs only in having isPlaylist
          // set.
          final OpenFragmentModel venueFragmentModel = new OpenFragmentModel("OPEN_PROFILE", slug);
          venueFragmentModel.isPlaylist = true;
          EventBus.getDefault().post(new EventCenter(1280, venueFragmentModel));
          break;
        case "shows":
          EventBus.getDefault().post(new EventCenter(1280,
              new OpenFragmentModel("OPEN_SHOW_DETAIL", slug)));
          break;
        case "private":
          final OpenFragmentModel privateFragmentModel = new OpenFragmentModel("OPEN_TRACK", 0, slug);
          privateFragmentModel.isPlaylist = true;
          privateFragmentModel.obj = true;
          EventBus.getDefault().post(new EventCenter(1280, privateFragmentModel));
          break;
      }
    }

  }

  /**
   * Shows one image full-screen. The viewer gets a one-element URL array starting at index 0, and
   * a PhotosOverlay that shares the viewer's dialog. The owner flag is true when the slug belongs
   * to the signed-in account.
   */
  private void showPicture(int id, String url, String slug, int likesCount, int commentsCount,
                           boolean isLiked) {
    posters = new String[1];
    posters[0] = url;

    overlayView = new PhotosOverlay(context);
    viewer =
        new ImageViewer.Builder(context, posters)
            .setStartPosition(0)
            .setBackgroundColorRes(R.color.snackbar_background)
            .setOverlayView(overlayView)
            .build();

    overlayView.dialog = viewer.dialog;
    overlayView.setOwner(PyroApp.accountManager().isMyself(slug));
    viewer.show();

    // The overlay is filled only after show() and only when the viewer reports a non-negative
    // position. It then gets a "photo" Picture built from the notification's counts and like
    // state.
    int pos = viewer.viewer.getPos();
    if (pos >= 0) {
      overlayView.setData(
          new Picture(id, "photo", url, likesCount, commentsCount, isLiked));
      // A single picture: position 1 of 1.
      overlayView.setPosition(1, 1);
    }
  }

  /**
   * VIDEO_URL arrives here under the name videoId and is passed on to VideoActivity as the
   * "videoId" extra.
   */
  private void showVideo(String videoId) {
    Intent videoIntent = new Intent(context, VideoActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("videoId", videoId);
    videoIntent.putExtras(bundle);
    context.startActivity(videoIntent);
  }

  /**
   * Fetches the track's details on the io scheduler and handles the result on the main thread.
   * Code 1285 is posted with true on subscribe and with false in doFinally, so the false event
   * follows both success and error.
   */
  private void getTrack(int trackId) {
    ApiUtil.getTrackDetail(trackId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable ->
            EventBus.getDefault().post(new EventCenter(1285, true)))
        .doFinally(() ->
            EventBus.getDefault().post(new EventCenter(1285, false)))
        .subscribe(new BaseSingleObserverImpl<TrackDetail>(context) {
          // On success the play queue is reset to hold only this track and playback of it starts.
          // Errors fall to BaseSingleObserverImpl's own handling, since only onSuccess is
          // overridden here.
          @Override public void onSuccess(TrackDetail trackDetail) {
            PyroApp.playQueueManager().reset();
            PyroApp.playQueueManager().notifyQueueChanged();
            PyroApp.playQueueManager().addTrack(trackDetail);
            PyroApp.playQueueManager().playTrack(trackDetail.getTrackId(), true, DeepLinkIntentHandler.this.context);

            // Code 1287 is posted half a second later on the main looper, not immediately after
            // playTrack.
            new Handler(Looper.getMainLooper()).postDelayed(() -> EventBus.getDefault().post(new EventCenter(1287, true)), 500);
          }
        });
  }
}
