/*
 * Resolves a curve name or identifier string to a NamedCurveSpec by trying four lookups in order:
 * CurveNameLookup by name and by parsed identifier, then CurveRegistry the same two ways. It stops
 * at the first hit and returns null if all four miss.
 */
package resolver;

import ecspec.NamedCurveSpec;
import input.StringInput;
import curves.CurveParams;
import curves.CurveRegistry;
import curvelookup.CurveNameLookup;

public class IdentifierResolver
{
    public static NamedCurveSpec resolve(String identifier)
    {
        // lookup by name
        CurveParams curveParams = CurveNameLookup.getByName(identifier);
        // A string that does not parse as an identifier throws IllegalArgumentException, which is
        // swallowed so that the following lookups still run.
        if (curveParams == null)
        {
            // lookup by parsed identifier
            try { curveParams = CurveNameLookup.getByIdentifier(new StringInput(identifier)); }
            catch (IllegalArgumentException e)
            { /* not a valid identifier */ }
        }
        // fallback registry lookup
        if (curveParams == null)
        {
            // lookup by name
            curveParams = CurveRegistry.getByName(identifier);
            if (curveParams == null)
            {
                // lookup by parsed identifier
                try { curveParams = CurveRegistry.getByIdentifier(new StringInput(identifier)); }
                catch (IllegalArgumentException e)
                { /* not a valid identifier */ }
            }

        }
        if (curveParams==null)
        {
            return null;
        }
        // The caller's string becomes the spec's name, whichever form it was matched in.
        return new NamedCurveSpec(identifier, curveParams.getCurve(), curveParams.getGenerator(), curveParams.getOrder(), curveParams.getCofactor(), curveParams.getSeed());
    }
}
