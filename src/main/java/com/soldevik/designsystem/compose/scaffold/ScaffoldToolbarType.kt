package com.soldevik.designsystem.compose.scaffold

/**
 * Picks how the scaffold's toolbar reacts when its content scrolls.
 */
enum class ScaffoldToolbarType {

    /**
     *  collapses when reach the min height, needs [BgScaffold]'s lazyListState and [BgScaffold]'s maxToolbarHeight
     *  to calculate the min and max
     */
    CollapsableToolbar,

    /**
     * uses [BgTopAppBar], can't scroll
     */
    SmallToolbar
}
