package io.flutter.view;

/** A LOCALE attribute; d is its language tag. */
public class m_2 extends o_2 {
    public String d;
}
