/*
 * Checks the generated model classes for package group origin restrictions: builder blocks, nested
 * builders, copy, equality, hashing, toString and enum parsing.
 */
package aws.sdk.kotlin.services.codeartifact.model

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals

class OriginRestrictionModelTest {
    @Test
    fun restrictionBuildsCopiesAndCompares() {
        val restriction = PackageGroupOriginRestriction {
            mode = PackageGroupOriginRestrictionMode.Block
            repositoriesCount = 2
            // The nested block builds the inheritedFrom reference in place and leaves its arn
            // unset, as the toString check shows with arn=null.
            inheritedFrom { pattern = "/npm/*" }
        }
        assertEquals("/npm/*", restriction.inheritedFrom?.pattern)

        val same = restriction.copy()
        assertEquals(restriction, same)
        assertEquals(restriction.hashCode(), same.hashCode())
        // Changing only a field of the nested reference in the copy breaks equality, so the nested
        // value is compared by content.
        assertNotEquals(restriction, restriction.copy { inheritedFrom { pattern = "/maven/*" } })
        assertNotEquals(restriction, restriction.copy { repositoriesCount = 3 })

        val configuration = PackageGroupOriginConfiguration {
            restrictions = mapOf(PackageGroupOriginRestrictionType.Publish to restriction)
        }
        assertEquals(configuration, configuration.copy())
        // The expected text lists members in alphabetical order and prints unset ones, such as
        // effectiveMode, as null.
        assertEquals(
            "PackageGroupOriginConfiguration(restrictions={Publish=PackageGroupOriginRestriction(effectiveMode=null," +
                "inheritedFrom=PackageGroupReference(arn=null,pattern=/npm/*),mode=Block,repositoriesCount=2)})",
            configuration.toString(),
        )
    }

    @Test
    fun modeFromValueKeepsUnknownValues() {
        assertEquals(PackageGroupOriginRestrictionMode.AllowSpecificRepositories, PackageGroupOriginRestrictionMode.fromValue("ALLOW_SPECIFIC_REPOSITORIES"))
        // An unrecognized string is wrapped in SdkUnknown rather than rejected, and two SdkUnknown
        // values holding the same string compare equal.
        assertEquals(PackageGroupOriginRestrictionMode.SdkUnknown("allow"), PackageGroupOriginRestrictionMode.fromValue("allow"))
    }
}
