/*
 * Carries a path string and a play flag, both set by its single constructor; the fields are public
 * and non-final, so they can still be changed after creation.
 */
package com.telneno.citymall.bean;

import java.io.Serializable;

public class MusicPlayEvent implements Serializable {

    public String musicPath;
    public boolean isPlay;

    public MusicPlayEvent (String musicPath, boolean isPlay) {

        this.musicPath = musicPath;
        this.isPlay = isPlay;

    }

    public String getMusicPath() {
        return musicPath;
    }

    public boolean isPlay() {
        return isPlay;
    }
}
