package com.cylara.nbctvapp.ui.liveguide.view.state;

import com.cylara.nbctvapp.live.cache.ContentHolder;

/**
 * The guide's focused-program state as bound into a guide cell: the cell reports the program it
 * focuses here.
 */
public class NowPlayingState extends ContentHolder {
}
