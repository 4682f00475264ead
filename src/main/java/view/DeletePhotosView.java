/*
 * Callbacks after a photo deletion: the updated photo list on success, otherwise failure, warning
 * or message text.
 */
package view;

import com.dalretec.modellib.data.model.MPhotoList;

public interface DeletePhotosView {

    void onDeleteSuccess(MPhotoList photoList);

    void onDeleteFail(String msg);

    void onWarning(String msg);

    void onMessage(String msg);
}
