/*
 * Callbacks a presenter drives the blog-news screen with: text for a tip or a load error, a list
 * of entries to show, and a post's detail to open along with a position.
 */
package mvpview;

import com.dalretec.modellib.data.model.dynamic.BlogNewsInfo;
import com.dalretec.modellib.data.model.dynamic.DynamicDetailModel;

import java.util.List;

/**
 * The screen of new comments and likes on the user's posts.
 */
public interface BlogNewsView {

    void onTipMsg(String msg);

    void showBlogs(List<BlogNewsInfo> list);

    void showLoadError(String error);

    void openBlogDetail(DynamicDetailModel detailModel, int position);
}
