/* Stand-in for the AdMob mediation adapter class of play-services-ads, which the package registry
 * does not serve: only its name is used (the class of a network-extras bundle). */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
