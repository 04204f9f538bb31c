/*
 * Keeps one pending dead-key accent across calls: accent code points are stored or merged via
 * getDeadChar, and the next ordinary code point is joined with it and clears it.
 */
package text;

import android.view.KeyCharacterMap;

/**
 * Joins a dead key's accent with the character that follows it: the accent of a dead "´" and then
 * "e" give "é". A dead key alone gives its plain accent character.
 */
public final class CharacterCombiner {
    private int combiningCharacter;

    public Character combine(int codePoint) {
        // The cast drops the high COMBINING_ACCENT flag bit.
        char character = (char) codePoint;
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            int accent = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            combiningCharacter = combiningCharacter != 0 ? KeyCharacterMap.getDeadChar(combiningCharacter, accent) : accent;
        } else if (combiningCharacter != 0) {
            int combined = KeyCharacterMap.getDeadChar(combiningCharacter, codePoint);
            // getDeadChar gives 0 when the pair has no combination; the code point then passes
            // through unchanged and the accent is dropped.
            if (combined > 0) {
                character = (char) combined;
            }
            combiningCharacter = 0;
        }
        return character;
    }
}
