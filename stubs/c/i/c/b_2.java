// Stand-in for an obfuscated provider description of a library that no registry serves under this
// name: the member StringUtils calls.
package c.i.c;

public class b_2 {
    private final String providerName;

    public b_2(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderName() {
        return providerName;
    }
}
