package Lorlavex;

/**
 * Marker type that only serves as a constructor parameter of {@link LatchListener}.
 */
public final class SyntheticMarker {}
