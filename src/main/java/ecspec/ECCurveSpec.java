/*
 * Adapts the library's own curve, field and point types into a standard java.security
 * ECParameterSpec. Coefficients and coordinates are turned into BigInteger, and the field becomes
 * ECFieldFp or ECFieldF2m. The static builders run inside the super call, before the object
 * exists, so they work only from their arguments and keep no state.
 */
package ecspec;

import java.math.BigInteger;
import java.security.spec.ECField;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

import ecmath.ECCurveParams;
import ecmath.ECPointParams;
import ecmath.FieldTypes;

import ecfield.BinaryField;
import ecfield.BinaryFieldParams;
import ecfield.FiniteField;

import util.IntArrays;

public class ECCurveSpec extends ECParameterSpec
{
    private String name;

    public ECCurveSpec(String name, ECCurveParams curve, ECPointParams generator, BigInteger order)
    {
        // The cofactor is always passed as 1, and the curve gets no seed.
        super(buildCurve(curve, null), buildGenerator(generator), order, 1);
        this.name = name;
    }

    private static EllipticCurve buildCurve(ECCurveParams params, byte[] seed)
    {
        ECField field = buildField(params.getField());
        BigInteger a = params.getA().toBigInteger();
        BigInteger b = params.getB().toBigInteger();
        return new EllipticCurve(field, a, b, seed);
    }

    private static ECField buildField(FiniteField field)
    {
        if (FieldTypes.isPrimeField(field)) {
            // A prime field needs only its characteristic, which ECFieldFp takes as the prime.
            return new ECFieldFp(field.getCharacteristic());
        }

        // binary field: the inner exponents of the polynomial, in reverse order
        BinaryFieldParams bfp = ((BinaryField) field).getPolynomial();
        int[] k = bfp.getExponents();
        // ECFieldF2m takes the degree separately and expects the middle-term exponents listed from
        // highest to lowest.
        return new ECFieldF2m(bfp.getDegree(), IntArrays.reverse(IntArrays.copyRange(k, 1, k.length - 1)));
    }

    private static ECPoint buildGenerator(ECPointParams params)
    {
        // The coordinates are read from the normalized point, not from the one passed in.
        ECPointParams normalized = params.normalize();
        return new ECPoint(normalized.getX().toBigInteger(), normalized.getY().toBigInteger());
    }
}
