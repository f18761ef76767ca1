package Telravio

/**
 * 继承 [BaseMarker] 的标记接口
 */
interface ExtendedMarker : BaseMarker
