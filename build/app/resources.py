#!/usr/bin/env python3
"""Links src/main/AndroidManifest.xml, src/main/res and the libraries' res (unpacked by build/deps) with
Debian's aapt against its API 29 framework-res.apk into:
  target/generated-sources/r   the app's R (final ids) and one R per library package, holding the names of
                               that library's R.txt with the linked values;
  target/resources.ap_         the resource package that Robolectric loads (com/android/tools/test_config.properties),
                               with src/main/assets as its assets.
The setting fortune.server.port (a Maven property, default 18080) fills ${fortune.server.port} in the res values
and the manifest."""
import os, re, shutil, subprocess, sys

root, target, aar_res, port = sys.argv[1:5]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)

# the app's res with the setting filled in
res = os.path.join(target, 'res')
shutil.rmtree(res, ignore_errors=True)
shutil.copytree(os.path.join(root, 'src', 'main', 'res'), res)
for d, _, files in os.walk(res):
    for name in files:
        if name.endswith('.xml'):
            p = os.path.join(d, name)
            t = open(p, encoding='utf-8').read()
            if '${fortune.server.port}' in t:
                open(p, 'w', encoding='utf-8').write(t.replace('${fortune.server.port}', port))

filled = os.path.join(target, 'AndroidManifest.xml')
open(filled, 'w', encoding='utf-8').write(open(manifest, encoding='utf-8').read().replace('${fortune.server.port}', port))
manifest = filled

libs = sorted(os.path.join(aar_res, d) for d in os.listdir(aar_res))
cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', manifest, '-S', res]
for lib in libs:
    if os.path.isdir(os.path.join(lib, 'res')):
        cmd += ['-S', os.path.join(lib, 'res')]
assets = os.path.join(root, 'src', 'main', 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
symbols = os.path.join(target, 'r-txt')
os.makedirs(symbols, exist_ok=True)
cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(target, 'resources.ap_'), '--output-text-symbols', symbols]
subprocess.run(cmd, check=True)

def read_symbols(path):
    """R.txt lines: '<type> <kind> <name> <value>' -> {(kind, name): (type, value)}"""
    out = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out

linked = read_symbols(os.path.join(symbols, 'R.txt'))

def ids(array):
    return [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', array)]

# one R per library package: that library's names, the linked values
packages = {}
for lib in libs:
    pkg = open(os.path.join(lib, 'package.txt')).read().strip()
    packages.setdefault(pkg, {}).update(read_symbols(os.path.join(lib, 'R.txt')))
for pkg, own in packages.items():
    values = {}
    for key, (typ, value) in own.items():
        values[key] = linked.get(key, (typ, value))
    # a styleable child that linking dropped (android:lStar is unknown to API 29): put its attr back
    for (kind, name), (typ, value) in own.items():
        if kind != 'styleable' or typ != 'int[]' or (kind, name) not in linked:
            continue
        children = {k[1]: v for k, v in own.items() if k[0] == 'styleable' and v[0] == 'int'
                    and k[1].startswith(name + '_')}
        missing = [c for c in children if ('styleable', c) not in linked and c[len(name) + 1:].startswith('android_')]
        if not missing:
            continue
        linked_ids = ids(linked[(kind, name)][1])
        own_ids = ids(value)
        by_name = {}
        for c, (_, index) in children.items():
            src = linked_ids[int(linked[('styleable', c)][1])] if ('styleable', c) in linked else own_ids[int(index)]
            by_name[c] = src
        merged = sorted(set(linked_ids) | {by_name[c] for c in missing})
        values[(kind, name)] = ('int[]', '{ ' + ', '.join('0x%08x' % i for i in merged) + ' }')
        for c, i in by_name.items():
            values[('styleable', c)] = ('int', str(merged.index(i)))
    kinds = {}
    for (kind, name), (typ, value) in sorted(values.items()):
        kinds.setdefault(kind, []).append('    public static %s %s = %s;' % (
            typ, name, value.replace('{', 'new int[] {', 1) if typ == 'int[]' else value))
    body = '\n'.join('  public static final class %s {\n%s\n  }' % (k, '\n'.join(v)) for k, v in kinds.items())
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('package %s;\n\npublic final class R {\n%s\n}\n' % (pkg, body))

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
        os.path.abspath(manifest), os.path.abspath(os.path.join(target, 'resources.ap_')),
        re.search(r'package="([^"]+)"', open(manifest).read()).group(1)))
