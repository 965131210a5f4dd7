/*
 * Holds elliptic-curve domain parameters in the library's own types: a curve, a generator stored
 * in normalized form, the order, a base order and a seed. Equality and hashing look only at the
 * curve and the generator.
 */
package ecspec;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;

import ecmath.ECCurveParams;
import ecmath.ECPointParams;

public class ECDomainSpec implements AlgorithmParameterSpec
{
    private ECCurveParams curve;
    private ECPointParams generator;
    private BigInteger order;
    private BigInteger baseOrder;
    private byte[] seed;

    public ECDomainSpec(ECCurveParams curve, ECPointParams generator,
            BigInteger order, BigInteger baseOrder, byte[] seed)
    {
        this.curve = curve;
        // Normalizing here means equals always compares generators in one form, however callers
        // built them.
        this.generator = generator.normalize();
        this.order = order;
        this.baseOrder = baseOrder;
        this.seed = seed;
    }

    public ECCurveParams getCurve()
    {
        return curve;
    }

    public ECPointParams getGenerator()
    {
        return generator;
    }

    public BigInteger getOrder()
    {
        return order;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof ECDomainSpec)) {
            return false;
        }

        ECDomainSpec p = (ECDomainSpec) o;
        // Order, base order and seed are ignored, so two specs that differ only in those count as
        // equal.
        return getCurve().matches(p.getCurve()) && getGenerator().matches(p.getGenerator());
    }

    @Override
    public int hashCode()
    {
        return getCurve().hashCode() ^ getGenerator().hashCode();
    }
}
