package markers;

/** kotlin.jvm.internal.markers.KMappedMarker (marks a Kotlin read-only collection type) under the name the app uses. */
public interface KMappedMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
