package io.flutter.view;

/** An attribute of a semantics string over characters a (inclusive) to b (exclusive); c says which kind. */
public class o_2 {
    public int a;
    public int b;
    public Kind c;

    /** SPELLOUT reads the range verbatim; LOCALE (an m_2) speaks it in the m_2's locale. */
    public enum Kind {
        SPELLOUT,
        LOCALE
    }
}
