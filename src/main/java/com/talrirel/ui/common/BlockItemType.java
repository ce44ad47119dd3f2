package com.talrirel.ui.common;

//功能块类型，每个模块只有一种内容，单个功能块是完整的普通和密码输入框，系统输入框，按钮，文本框等
public enum BlockItemType {
    /**
     * An item of this type draws nothing and only leaves a gap between the blocks around it.
     */
    UNKNOWN,		        //未知类型，不显示仅起到间隔作用
    INPUT_TEXT,		        //文本、号码输入框（左标题，中间输入，含可、不可点击）
    INPUT_PASS,		        //密码输入框（左标题，中间输入）
    INPUT_DROPDOWN,		    //下拉列表框（左标题，中间单选、右下拉指示）
    SETTING_CLICK,		    //可点击设置区（左标题，右下拉输入）
    SETTING_UNCLICK,	    //不可点击设置区（左标题，右输入）
    CLICKABLE_LINK,		    //可点击超链接（仅文本，右侧图标指示）
    /**
     * Pairs with the image id list in BlockItem, which supplies the images in left to right order.
     */
    TEXT_BEFORE_MULTIIMAGE, //文本+多个图片(目前图片仅自左至右排列，图片大小为小尺寸)
    CLICKABLE_VIEW,         //自定义控件
    USER_DEFINE,            //自定义模块（类型有部分控件组合而成）
}
