#!/usr/bin/env python3
"""Unpacks the AARs that copy-dependencies put in target/aars: classes.jar and libs/*.jar go into
target/classes (the class path the app compiles and runs against); res, R.txt and the package name go into
target/aar-res/<group>_<artifact>/ for build/app's resource step. Res are rewritten where Debian's aapt
(API 29 framework) cannot read them: <id> tags, <macro>s, formats on android: attrs, android:lStar, -v30+
folders, @id/ forward references in layouts, fraction dimens. Support-library res are left out (they clash
with AndroidX's); their R classes are still written by build/app from their R.txt."""
import io, os, re, shutil, sys, zipfile

target = sys.argv[1]
aars_dir, classes, res_out = (os.path.join(target, d) for d in ('aars', 'classes', 'aar-res'))
aars = sorted(os.path.join(r, f) for r, _, fs in os.walk(aars_dir) for f in fs if f.endswith('.aar'))
stamp = os.path.join(target, 'unpack.stamp')
key = '\n'.join(os.path.relpath(a, aars_dir) for a in aars)
if os.path.exists(stamp) and open(stamp).read() == key:
    sys.exit(0)
shutil.rmtree(res_out, ignore_errors=True)
os.makedirs(classes, exist_ok=True)

def unjar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith('/') or n.endswith('module-info.class'):
                continue
            if n.startswith('META-INF/') and not n.endswith('.kotlin_module'):
                continue
            p = os.path.join(classes, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, 'wb') as f:
                f.write(z.read(n))

macros, texts = {}, {}
for aar in aars:
    rel = os.path.relpath(aar, aars_dir).split(os.sep)
    group, artifact = '.'.join(rel[:-3]), rel[-3]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for n in names:
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                unjar(z.read(n))
        if 'R.txt' not in names or not z.read('R.txt').strip():
            continue
        out = os.path.join(res_out, f'{group}_{artifact}')
        os.makedirs(out)
        manifest = z.read('AndroidManifest.xml').decode()
        open(os.path.join(out, 'package.txt'), 'w').write(re.search(r'package="([^"]+)"', manifest).group(1))
        open(os.path.join(out, 'R.txt'), 'wb').write(z.read('R.txt'))
        if group == 'com.android.support':
            continue
        for n in names:
            if not n.startswith('res/') or n.endswith('/'):
                continue
            folder = n.split('/')[1]
            m = re.search(r'-v(\d+)(-|$)', folder)
            if m and int(m.group(1)) >= 30:
                continue
            data = z.read(n)
            p = os.path.join(out, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            if n.endswith('.xml'):
                t = data.decode('utf-8')
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
                    macros[name] = value.strip()
                texts[p] = (folder, t)
            else:
                open(p, 'wb').write(data)

for p, (folder, t) in texts.items():
    t = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', t)
    t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r'<attr \1', t)
    t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
    t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
    t = re.sub(r'<attr name="android:lStar"\s*/>', '', t)
    t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
    if folder.startswith('layout'):
        t = t.replace('"@id/', '"@+id/')
    open(p, 'w', encoding='utf-8').write(t)
open(stamp, 'w').write(key)
