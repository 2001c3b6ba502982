/*
 * Declares the View side of a show details screen: setting whether the viewer is going, opening
 * attendees, performers, venue, map, tickets by URL, host, photos, photo comments, videos,
 * comments, sharing, and expanding the about text.
 */
package cn.raltano.pyro.ui.screen.showdetail;

import cn.raltano.pyro.model.Picture;

public interface ShowDetailsContract {

    interface View {

        void setGoingToShow(boolean going);

        void goToAllAttendees();

        void goToAllPerformingDjs();

        void goToVenueProfile();

        void openMap();

        void goToTicketPurchase(String url);

        void goToHostProfile();

        void goToAllPhotos();

        void goToPhotoComments(Picture picture);

        void goToAllVideos();

        void goToShowComments();

        void shareShow();

        void expandAboutInfo();

    }
}
