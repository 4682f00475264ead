/*
 * Lets only the first click through until the main looper runs a queued task that reopens the
 * gate. The flag is static, so one click blocks every instance until that task runs.
 */
package app.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 去抖的点击监听，在解锁任务执行之前发起的后续点击事件将被过滤
 *
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
	// 是否允许处理点击的标志
	public static boolean enabled = true;

	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	/**
	 * The same Runnable is posted for each accepted click, and it sets enabled back to true.
	 */
	private static final Runnable ENABLE_AGAIN = () -> enabled = true;

	/**
	 * 由子类实现的点击处理
	 */
	public abstract void doClick(View v);

	/**
	 * 限流化流程设计思想,
	 * 在<b>第一个点击到来时</b>，向主线程消息队列投递一个任务将flag解锁，
	 * 那么在该任务执行之前 <i>后续</i>进来的所有点击都会被丢弃。
	 */
	@Override
	public final void onClick(View v) {
		// 是否可用去抖
		if (enabled) {
			// close down
			enabled = false;
			// 主线程处理到该任务时解锁
			MAIN.post(ENABLE_AGAIN);
			//子类去处理event
			doClick(v);
		}
	}

}
