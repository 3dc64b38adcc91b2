/*
 * Pairs an emoji's int icon with its text; both fields are public and set directly.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class EmojiBean implements Serializable
{
    public int icon;//表情图标
    public String emoji;//表情文字

}
