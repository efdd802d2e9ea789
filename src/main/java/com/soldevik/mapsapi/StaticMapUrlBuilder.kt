package com.soldevik.mapsapi

/**
 * A builder for creating a Google Static Map URL
 */
public interface StaticMapUrlBuilder {
    /**
     * @param markers a list of markers to be displayed on the map
     * @param height the desired height of the image
     * @param width the desired width of the image
     * @param zoomLevel defines the zoom level of the map, which determines the magnification level
     * of the map. This parameter takes a numerical value corresponding to a specific zoom level,
     * with ```-1``` for automatic zoom level
     * @param center defines the center of the map, equidistant from all edges of the map. This
     * parameter takes a location as either a comma-separated {latitude,longitude} pair (for
     * example, ```4,0,31,7```) or a string address (for example, ```"city hall, New York, NY"```)
     * identifying a unique location on the face of the earth. if markers is empty, this parameter
     * is **required**
     */
    public fun buildUrl(
        markers: List<Marker> = emptyList(),
        height: Int,
        width: Int,
        zoomLevel: Int = -1,
        center: MapCenter? = null,
    ): String
}
