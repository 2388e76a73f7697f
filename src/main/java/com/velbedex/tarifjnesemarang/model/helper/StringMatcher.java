/*
 * Reports whether pattern occurs as a contiguous, case-sensitive run of chars in source. match
 * scans with two indexes and restarts one char later on each mismatch. A null argument gives
 * false, a pattern longer than source gives false, and an empty pattern gives true. The two
 * helpers return false for every char, so only the plain char comparison decides a match.
 */
package com.velbedex.tarifjnesemarang.model.helper;

public class StringMatcher {

    public static boolean match(String source, String pattern) {
        if (source == null || pattern == null) return false;
        if (pattern.length() > source.length()) return false;
        if (pattern.length() == 0) return true;
        int sourceIndex = 0;
        int patternIndex = 0;
        do {
            if (isKorean(source.charAt(sourceIndex)) && isInitialSound(pattern.charAt(patternIndex))) {
                // initial-sound matching is not implemented; no index is advanced here
            } else if (pattern.charAt(patternIndex) == source.charAt(sourceIndex)) {
                sourceIndex++;
                patternIndex++;
            } else {
                // On a mismatch, the scan restarts one char after where this attempt began. For
                // source "aab" and pattern "ab", the second 'a' fails against 'b' at sourceIndex 1
                // with patternIndex 1, so the scan resumes at 1 - 1 + 1 = 1 and then matches "ab".
                sourceIndex = sourceIndex - patternIndex + 1;
                patternIndex = 0;
            }
        }
        while (sourceIndex < source.length() && patternIndex < pattern.length() );
        if (patternIndex == pattern.length()) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean isKorean(char c) {
        return false; // Korean matching is disabled
    }

    private static boolean isInitialSound(char c) {
        return false; // Korean matching is disabled
    }
}
