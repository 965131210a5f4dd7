package model;

/** Distribution channel of the app; picks the notice hosts. */
public enum Channel { LINE, LINE3RD }
