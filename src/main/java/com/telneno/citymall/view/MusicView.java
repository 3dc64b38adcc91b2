/*
 * Adds to the paged list view a model callback taking a list of Musics, whatever M is.
 */
package com.telneno.citymall.view;

import com.telneno.citymall.bean.Musics;
import com.telneno.citymall.view.base.ArrayView;

import java.util.List;

public interface MusicView<M> extends ArrayView<M> {

    void model(List<Musics> musicsList);
}
