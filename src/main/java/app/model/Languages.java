/*
 * Declares one static list of fourteen LanguageData entries, each a display name with a two-letter
 * code, beginning with English.
 */
package app.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The class is abstract and has only a static field, so it is never instantiated and the list is
 * read directly.
 */
public abstract class Languages {
  /**
   * listOf keeps the array order, so this order is the order callers get; codes are stored exactly
   * as written, for example Indonesian as "in".
   */
  public static final List<LanguageData> languages = CollectionsKt.listOf(new LanguageData[]{ new LanguageData("English", "en"),
                                                      new LanguageData("Hindi", "hi"),
                                                      new LanguageData("Urdu", "ur"),
                                                      new LanguageData("Afrikaans", "af"),
                                                      new LanguageData("Arabic", "ar"),
                                                      new LanguageData("Persian", "fa"),
                                                      new LanguageData("Russian", "ru"),
                                                      new LanguageData("Chinese", "zh"),
                                                      new LanguageData("German", "de"),
                                                      new LanguageData("Spanish", "es"),
                                                      new LanguageData("French", "fr"),
                                                      new LanguageData("Indonesian", "in"),
                                                      new LanguageData("Malay", "ms"),
                                                      new LanguageData("Dutch", "nl") });
}
