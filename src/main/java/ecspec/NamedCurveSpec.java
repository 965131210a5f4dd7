/*
 * Extends the domain spec with a name string; equality and hashing are inherited, so the name
 * plays no part in them.
 */
package ecspec;

import java.math.BigInteger;

import ecmath.ECCurveParams;
import ecmath.ECPointParams;

public class NamedCurveSpec extends ECDomainSpec
{
    private String name;

    public NamedCurveSpec(String name, ECCurveParams curve, ECPointParams generator,
            BigInteger order, BigInteger baseOrder, byte[] seed)
    {
        super(curve, generator, order, baseOrder, seed);
        this.name = name;
    }
}
