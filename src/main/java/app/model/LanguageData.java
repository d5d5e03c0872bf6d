/*
 * Pairs a language's display name with its short code; equals, hashCode and toString use both
 * fields.
 */
package app.model;

import v3.e_2;

public final class LanguageData {
    public final String name;
    public final String code;

    public LanguageData(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanguageData)) return false;
        LanguageData langObj = (LanguageData) other;
        return e_2.e(name, langObj.name) && e_2.e(code, langObj.code);
    }

    @Override
    public int hashCode() {
        // Needs a non-null name and code: either one being null makes this throw
        // NullPointerException, even though equals accepts nulls.
        return name.hashCode() * 31 + code.hashCode();
    }

    @Override
    public String toString() {
        return "LanguageData(name=" + name + ", code=" + code + ")";
    }
}
