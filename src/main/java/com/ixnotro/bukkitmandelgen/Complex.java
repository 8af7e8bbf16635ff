/*
 * Immutable complex numbers offering squaring, addition and the modulus; each operation builds a
 * new instance and leaves both operands unchanged.
 */
package com.ixnotro.bukkitmandelgen;

/**
 * An immutable complex number.
 */
public class Complex {

    public static final Complex ZERO = new Complex(0, 0);

    private final double re;
    private final double im;

    public Complex(double re, double im) {
        this.re = re;
        this.im = im;
    }

    /**
     * The modulus, |re + im i|.
     */
    public double mag() {
        return Math.hypot(re, im);
    }

    public Complex square() {
        // For example, (1 + 2i) squared gives -3 + 4i.
        return new Complex(re * re - im * im, 2 * re * im);
    }

    public Complex add(Complex c) {
        return new Complex(re + c.re, im + c.im);
    }
}
