package com.milerio.spec;

/**
 * Base of every specification object. m_next links specs into a singly linked list, as used by
 * tag access sets, inventory parameter sets and output sets.
 */
public class Spec {

    public Spec m_next = null;
}
