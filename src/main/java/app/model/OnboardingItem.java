/*
 * Holds one onboarding page's image resource id, title and description; equals, hashCode and
 * toString use all three.
 */
package app.model;

import v3.e_2;

public final class OnboardingItem {
    public final int imageResId;
  public final String title;
  public final String description;

  public OnboardingItem( int imageResId,  String title,  String description) {
    this.imageResId = imageResId;
    this.title = title;
    this.description = description;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof OnboardingItem)) return false;
      OnboardingItem itemObj = (OnboardingItem) other;
    return (this.imageResId == itemObj.imageResId)
          && e_2.e(title,itemObj.title)
           && e_2.e(description,itemObj.description);
  }

  @Override
  public int hashCode() {
    // The result is (imageResId*31 + title hash)*31 + description hash: id 1 with hashes 2 and 3
    // gives (31+2)*31+3 = 1026. A null title or description throws NullPointerException.
    int result = Integer.hashCode(imageResId) * 31;
    result = (result + title.hashCode()) * 31;
    return description.hashCode() + result;
  }

  @Override
  public String toString() {
    return "OnboardingItem(imageResId=" + imageResId + ", title=" + title + ", description=" + description + ')';
  }
}
