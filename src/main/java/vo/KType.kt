package vo

/**
 * Declares no members beyond those inherited from KAnnotatedElement.
 */
interface KType : KAnnotatedElement
