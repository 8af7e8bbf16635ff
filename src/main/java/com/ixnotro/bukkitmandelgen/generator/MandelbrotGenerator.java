/*
 * Base chunk generator holding the shared escape-time count. It also maps block X and Z to fractal
 * coordinates using the plugin's blocks-per-unit.
 */
package com.ixnotro.bukkitmandelgen.generator;

import com.ixnotro.bukkitmandelgen.Complex;
import com.ixnotro.bukkitmandelgen.MandelGenPlugin;

import org.bukkit.generator.ChunkGenerator;

public class MandelbrotGenerator extends ChunkGenerator {

    protected static final int MAX_ITERATIONS = 224;

    /**
     * Iterates z = z² + c from zero until |z| reaches 2 or the count hits 224. A result of 224
     * means the point is treated as inside the set. For c = 0 the result is 224; for c = 3, z
     * becomes 3 after one step, so it returns 1.
     */
    protected int getIterations(double x, double y) {
        int it = 0;

        Complex c = new Complex(x, y);
        Complex z = Complex.ZERO;
        while(z.mag() < 2 && it < MAX_ITERATIONS) {
            // if magnitude is 2 or more the point diverges
            it ++;
            z = z.square()
                    .add(c);
        }
        return it;
    }

    protected double getFractalX(int worldX) {
        return worldX / (double) MandelGenPlugin.getSizePerLengthUnit();
    }
    protected double getFractalY(int worldZ) {
        return worldZ / (double) MandelGenPlugin.getSizePerLengthUnit();
    }
}
