package org.ellator.movie;

/**
 * 
 * @ClassName: LoginCallBackInterface
 * @Description: (登录回调)
 *
 */
public interface LoginCallBackInterface {

	/**
	 * Receives the login outcome; true means continue to the requested page.
	 */
	public void LoginCallBack(boolean isTrue);
}
