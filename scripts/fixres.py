# Rewrites the AAR resource XML that Debian's aapt (v1, API 29 framework) cannot read: aapt2-only
# forms (<macro>, <id name>, forward @id references, % dimens, formats on android: attributes,
# attributes repeated in a styleable), android:lStar, and -vNN folders newer than API 29.
import glob, os, re, shutil, sys

root = sys.argv[1]
macros = {}
for path in glob.glob(os.path.join(root, '*/res/values*/*.xml')):
    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(path, encoding='utf-8').read(), re.S):
        macros[m.group(1)] = m.group(2).strip()


def resolve(value, depth=0):
    m = re.fullmatch(r'@macro/(.+)', value)
    return resolve(macros[m.group(1)], depth + 1) if m and depth < 10 else value


def dedupe(block):
    seen, out = set(), []
    for line in block.group(0).split('\n'):
        a = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)


for d in glob.glob(os.path.join(root, '*/res/*')):
    v = re.search(r'-v(\d+)$', d)
    if v and int(v.group(1)) > 29:
        shutil.rmtree(d)
for path in glob.glob(os.path.join(root, '*/res/**/*.xml'), recursive=True):
    text = original = open(path, encoding='utf-8').read()
    text = re.sub(r'<macro name="[^"]+">.*?</macro>\s*', '', text, flags=re.S)
    text = re.sub(r'@macro/[\w.]+', lambda m: resolve(m.group(0)), text)
    text = text.replace('="@id/', '="@+id/')
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)
    if text != original:
        open(path, 'w', encoding='utf-8').write(text)
