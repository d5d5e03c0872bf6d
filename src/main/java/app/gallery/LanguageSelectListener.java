/*
 * Marker interface with no methods; LanguageClickListener casts its implementation to
 * LanguagesFragment.
 */
package app.gallery;

public interface LanguageSelectListener {
}
