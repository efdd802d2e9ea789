#!/usr/bin/env python3
"""Writes an R class for each library package from the library's own R.txt, with the ids of the linked table.
usage: lib_r.py APP_R_TXT OUT_DIR AAR_DIR...   (APP_R_TXT: aapt --output-text-symbols, before the 1<->4 swap)"""
import os, re, sys

def swap(v):
    t = (v >> 16) & 0xff
    return (v & 0xff00ffff) | ({1: 4, 4: 1}.get(t, t) << 16) if v >> 24 == 0x7f else v

app_txt, out, aars = sys.argv[1], sys.argv[2], sys.argv[3:]
ints, arrays = {}, {}
for line in open(app_txt):
    parts = line.split(None, 3)
    if parts[0] == 'int[]':
        arrays[parts[2]] = [swap(int(x, 0)) for x in re.findall(r'0x[0-9a-fA-F]+', parts[3])]
    else:
        ints[(parts[1], parts[2])] = swap(int(parts[3], 0)) if parts[1] != 'styleable' else int(parts[3], 0)
packages = {}
for aar in aars:
    rtxt, manifest = os.path.join(aar, 'R.txt'), os.path.join(aar, 'AndroidManifest.xml')
    if not os.path.exists(rtxt) or not os.path.exists(manifest):
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    classes = packages.setdefault(pkg, {})
    for line in open(rtxt):
        parts = line.split(None, 3)
        if len(parts) < 3:
            continue
        kind, rtype, name = parts[0], parts[1], parts[2]
        if kind == 'int[]':
            if name in arrays:
                classes.setdefault(rtype, {})[name] = f'public static final int[] {name} = {{ {", ".join(hex(v) for v in arrays[name])} }};'
        else:
            # a framework attr newer than API 29 was linked under a zzfw_android_ stand-in name
            key = next((k for k in ((rtype, name), (rtype, name.replace('_android_', '_zzfw_android_', 1))) if k in ints), None)
            if key:
                classes.setdefault(rtype, {})[name] = f'public static final int {name} = {hex(ints[key])};'
for pkg, classes in packages.items():
    path = os.path.join(out, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for rtype, fields in classes.items():
            f.write(f'  public static final class {rtype} {{\n' + ''.join(f'    {x}\n' for x in fields.values()) + '  }\n')
        f.write('}\n')
print(f'library R classes: {len(packages)}')
