package Telravio

/**
 * 标记接口
 */
interface BaseMarker
