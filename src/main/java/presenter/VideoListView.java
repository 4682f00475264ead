/*
 * Single callback that a presenter fills with one page of videos; VideoPresenter passes null when
 * its request fails.
 */
package presenter;

import com.dalretec.modellib.data.model.UserVideoEntity;

import java.util.List;

/**
 * A screen of short videos, given each page the server sends.
 */
public interface VideoListView {

    void setVideoList(List<UserVideoEntity> videos);
}
