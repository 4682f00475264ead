/*
 * Posts the album JSON through UserApi.setAlbumPhotos and hands the result to the attached view:
 * the new photo list on success, the reason on failure.
 */
package com.dalretec.rabbitapp.mvp.presenter;

import com.dalretec.modellib.data.model.MPhotoList;

import app.user.api.UserApi;
import http.HttpCallback;
import view.DeletePhotosView;

/**
 * Sends the album changes (a JSON list of photos with their status) to the server.
 */
public class DeletePhotosPresenter {
    private DeletePhotosView view;

    /**
     * Must be called before deletePhotos, since both callbacks use the view directly.
     */
    public void attachView(DeletePhotosView view) {
        this.view = view;
    }

    public void deletePhotos(String json) {
        UserApi.setAlbumPhotos(json).subscribe(new HttpCallback<MPhotoList>() {
            @Override
            public void onSuccess(MPhotoList photoList) {
                view.onDeleteSuccess(photoList);
            }

            @Override
            public void onError(String reason) {
                view.onDeleteFail(reason);
            }
        });
    }
}
