/*
 * Wraps the ended show's info in data, which stays null when the answer has none.
 */
package app.main.data.model.entity.live;

import com.dalretec.modellib.data.model.live.StartLiveResult;

/**
 * The answer to a live end: the show as it ended.
 */
public class LiveDetailResult {
    public StartLiveResult.StartLiveInfo data;
}
