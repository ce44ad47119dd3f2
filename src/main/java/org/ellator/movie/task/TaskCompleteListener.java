/*
 * Callback the tasks use to deliver their result, which may be null.
 */
package org.ellator.movie.task;

/**
 * 回调接口
 * @ClassName: TaskCompleteListener 
 */
public interface TaskCompleteListener {
	public void doTaskComplete(Object object);
}
