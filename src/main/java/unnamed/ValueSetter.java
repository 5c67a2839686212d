/*
 * Writes one inset value into the platform builder, converting both the index and the value to
 * their platform forms.
 */
package unnamed;

public class ValueSetter extends InsetsBuilderBase {
    public ValueSetter() {
    }

    @Override
    public void setValue(int index, InsetValues value) {
        InsetsBuilders.setInsets(this.platformBuilder, InsetTypes.toPlatformType(index), value.toPlatform());
    }

    public ValueSetter(WindowInsetsData member) {
        super(member);
    }
}
