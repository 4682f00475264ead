/*
 * Fetches one page of videos from NearbyService and hands it to the view. ResultTransformer
 * unwraps the reply and moves delivery to the main thread, so the view is only called there.
 */
package presenter;

import com.dalretec.modellib.data.model.UserVideoEntity;
import com.dalretec.modellib.net.ApiGenerator;

import java.util.List;

import app.api.NearbyService;
import response.ResultTransformer;

/**
 * Loads pages of short videos of a kind ("hot").
 */
public class VideoPresenter {
    private final VideoListView view;

    public VideoPresenter(VideoListView view) {
        this.view = view;
    }

    /** A failed request gives the view no videos, as an empty page does. */
    public void loadVideos(String offset, String limit, String type) {
        // ResultTransformer gets the raw List class, which matters only for a reply without data.
        // ApiResponse is not a List, so such a reply becomes an ApiException, and the error branch
        // then passes null.
        ApiGenerator.create(NearbyService.class).getVideoReview(offset, limit, type)
                .compose(ResultTransformer.<List<UserVideoEntity>>of(List.class))
                .subscribe(view::setVideoList, error -> view.setVideoList(null));
    }
}
