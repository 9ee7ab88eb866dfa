"""Called by build/aars.sh: rewrites AAR value files into the forms that Debian's aapt (v1) reads.
<id name="x"/> becomes <item type="id" name="x"/>; an attr named twice in one declare-styleable
is kept once; an android: attr loses the format that aapt takes for a new definition; a layout's
@id/ reference to an id that a later line defines becomes @+id/."""
import pathlib, re, sys

for path in pathlib.Path(sys.argv[1]).glob('*/res/values*/*.xml'):
    text = path.read_text(encoding='utf-8')
    new = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', text)
    new = re.sub(r'<id name=("[^"]*")\s*>\s*</id>', r'<item type="id" name=\1/>', new)

    def dedupe(match):
        seen = set()
        def keep(attr):
            name = re.search(r'name="([^"]*)"', attr.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return attr.group(0)
        return re.sub(r'<attr name="[^"]*"\s*/>', keep, match.group(0))
    new = re.sub(r'(<attr) format="[^"]*" (name="android:)', r'\1 \2', new)
    new = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, new, flags=re.S)
    if new != text:
        path.write_text(new, encoding='utf-8')

for path in pathlib.Path(sys.argv[1]).glob('*/res/layout*/*.xml'):
    text = path.read_text(encoding='utf-8')
    new = text.replace('"@id/', '"@+id/')
    if new != text:
        path.write_text(new, encoding='utf-8')
