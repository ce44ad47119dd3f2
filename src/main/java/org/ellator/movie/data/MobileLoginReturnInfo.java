package org.ellator.movie.data;

/**
 * 手机登录后的信息
 * 
 * 
 */
public class MobileLoginReturnInfo {

    /**
     * 返回信息
     */
    private ReturnInfo mReturnInfo;

    /**
     * 用户信息
     */
    private UserInfo mUserInfo;

    public MobileLoginReturnInfo() {
        super();
        // Both members are created up front, so the getters return non-null objects until a setter
        // replaces them.
        mReturnInfo = new ReturnInfo();
        mUserInfo = new UserInfo();
    }

    /**
     * @描述：获取返回信息
     * @return ReturnInfo
     */
    public ReturnInfo getmReturnInfo() {
        return mReturnInfo;
    }

    /**
     * @描述：设置返回信息
     * @param mReturnInfo
     * @return void
     */
    public void setmReturnInfo(ReturnInfo mReturnInfo) {
        // Accepts null, which makes getmReturnInfo return null afterwards.
        this.mReturnInfo = mReturnInfo;
    }

    /**
     * @描述：获取用户信息
     * @param
     * @return UserInfo
     */
    public UserInfo getmUserInfo() {
        return mUserInfo;
    }

    /**
     * @描述：设置用户信息
     * @param mUserInfo
     * @return void
     */
    public void setmUserInfo(UserInfo mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

}
