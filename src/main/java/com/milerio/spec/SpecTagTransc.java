package com.milerio.spec;

/**
 * Base of the raw tag exchanges passed to PICC_Transceive.
 */
public class SpecTagTransc extends Spec {
}
